package com.fenvoza.framework.ui.control;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.QueryBuilder;

/**
 * Stands in for the host platform: a data grid's call, its page from the request (PageSize, 20 when
 * not given, and PageIndex from 0); its total and rows go into the response as Total and Data.
 */
public class DataGridAction {
	private final Mapx<String, Object> request;
	private final Mapx<String, Object> response;

	public DataGridAction(Mapx<String, Object> request, Mapx<String, Object> response) {
		this.request = request;
		this.response = response;
	}

	public int getPageSize() {
		long size = request.getLong("PageSize");
		return size > 0 ? (int) size : 20;
	}

	public int getPageIndex() {
		return (int) request.getLong("PageIndex");
	}

	/**
	 * Counts all the rows of the query.
	 */
	public void setTotal(QueryBuilder qb) {
		response.put("Total", Long.valueOf(new QueryBuilder("select count(*) from (" + qb.getSQL() + ") t", qb.getParams().toArray())
				.executeString()));
	}

	public void bindData(DataTable dt) {
		response.put("Data", dt);
	}
}
