/*
 * Business type for custom form submissions. It renders a template by filling the ${FormData},
 * ${CustomFormName}, ${FromUser} and ${SubmitTime} placeholders through MessgeTemplateUtil.
 */
package com.fenvoza.message.item;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.utility.DateUtil;
import com.fenvoza.message.IBusinessType;
import com.fenvoza.message.bl.MessgeTemplateUtil;

import java.util.Date;
import java.util.List;

/**
 * 
 * 自定表单提交
 * 
 * 
 */
public class CustomFormSubmitBusinessType implements IBusinessType {
	public static final String ID = "CustomFormSubmitEmailBusiness";

	public String getExtendItemID() {
		return ID;
	}

	public String getExtendItemName() {
		return "@{Message.Template.CustomFormSubmitEmailBusiness}";
	}

	/**
	 * Returns null rather than a list; in this class, the variable names are listed by
	 * getVariables.
	 */
	public List<String> getVariableKeys() {
		return null;
	}

	public Mapx<String, Object> getVariables() {
		// Keys are display labels, and values are the bare names that parse wraps as ${name}.
		Mapx<String, Object> mapx = new Mapx<String, Object>();
		// 提交时间
		mapx.put("提交时间", "SubmitTime");
		// 表单数据
		mapx.put("表单数据", "FormData");
		// 表单名称
		mapx.put("表单名称", "CustomFormName");
		// 发件人
		mapx.put("发件人", "FromUser");
		return mapx;
	}

	public String parse(Mapx<String, String> map) {

		Mapx<String, Object> relMapx = new Mapx<String, Object>();

		relMapx.put("${FormData}", map.getString("FormData"));
		relMapx.put("${CustomFormName}", map.getString("CustomFormName"));
		relMapx.put("${FromUser}", map.getString("FromUser"));
		// SubmitTime is the current date at parse time in yyyy-MM-dd, not a value from the map, so
		// a SubmitTime param is ignored.
		relMapx.put("${SubmitTime}", DateUtil.toString(new Date(), "yyyy-MM-dd"));

		return MessgeTemplateUtil.initTemplateContent(map.getString("Content"),
				ID, relMapx);
	}
}
