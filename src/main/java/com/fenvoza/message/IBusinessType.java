package com.fenvoza.message;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.extend.IExtendItem;

import java.util.List;

/**
 * 
 * 消息对象
 * 
 */
public interface IBusinessType extends IExtendItem {
	/**
	 * 获取本业务的所有变量
	 * 
	 * @return 变量名列表
	 */
	public List<String> getVariableKeys();

	/**
	 * Maps each variable's display label to the key that parse reads from its input map.
	 */
	public Mapx<String, Object> getVariables();

	/**
	 * 解析内容中的变量，获取变量的真实值
	 * 
	 * @param map
	 *            消息中所有的变量值
	 * 
	 * @return 消息内容
	 */
	public String parse(Mapx<String, String> map);
}
