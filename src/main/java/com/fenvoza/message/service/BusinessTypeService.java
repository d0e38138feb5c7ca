/*
 * Gives access to the registered business types through a shared instance. It lists them as an
 * ID/Name table, and adds readable names beside a table column that holds business type IDs.
 */
package com.fenvoza.message.service;

import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.extend.AbstractExtendService;
import com.fenvoza.message.IBusinessType;

import java.util.List;

/**
 * 
 * 消息对象Service
 * 
 */
public class BusinessTypeService extends
		AbstractExtendService<IBusinessType> {
	public static BusinessTypeService getInstance() {
		return (BusinessTypeService) findInstance(BusinessTypeService.class);
	}

	public static DataTable getBusinessTypes() {
		List<IBusinessType> businessTypes = getInstance().getAll();
		DataTable dt = new DataTable();
		dt.insertColumns(new String[] { "ID", "Name" });
		for (IBusinessType business : businessTypes) {
			dt.insertRow(new Object[] { business.getExtendItemID(),
					business.getExtendItemName() });
		}
		return dt;
	}

	public static void decode(DataTable dt, String columnName) {
		// For column BusinessType the names go into BusinessTypeName, and a row holding
		// CustomFormSubmitEmailBusiness gets @{Message.Template.CustomFormSubmitEmailBusiness}.
		String newColumnName = columnName + "Name";
		if (!dt.containsColumn(newColumnName)) {
			dt.insertColumn(newColumnName);
		}
		for (DataRow dr : dt) {
			String v = dr.getString(columnName);
			IBusinessType bt = BusinessTypeService.getInstance()
					.get(v);
			if (bt != null) {
				dr.set(newColumnName, bt.getExtendItemName());
			} else {
				// Unknown IDs are copied unchanged, so the name column is set on every row.
				dr.set(newColumnName, v);
			}
		}
	}
}
