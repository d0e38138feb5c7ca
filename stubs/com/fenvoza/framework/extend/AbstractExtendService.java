package com.fenvoza.framework.extend;

import com.fenvoza.framework.collection.Mapx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the host platform: holds the extend items registered with one kind of service, one
 * instance per service class.
 */
public abstract class AbstractExtendService<T extends IExtendItem> {
	private static final Map<Class<?>, AbstractExtendService<?>> instances = new ConcurrentHashMap<>();

	private final Mapx<String, T> items = new Mapx<>();

	public static AbstractExtendService<?> findInstance(Class<?> clazz) {
		return instances.computeIfAbsent(clazz, c -> {
			try {
				return (AbstractExtendService<?>) c.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	@SuppressWarnings("unchecked")
	public synchronized void register(IExtendItem item) {
		items.put(item.getExtendItemID(), (T) item);
	}

	/**
	 * The item registered under the ID, or null when there is none.
	 */
	public synchronized T get(String id) {
		return items.get(id);
	}

	public synchronized List<T> getAll() {
		return new ArrayList<>(items.values());
	}
}
