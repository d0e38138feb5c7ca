/*
 * Fills a template by replacing each map key found in the text with that key's value. For example,
 * key ${CustomFormName} with value Survey turns "Form ${CustomFormName}" into "Form Survey". A
 * null map returns the template unchanged.
 */
package com.fenvoza.message.bl;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.utility.StringUtil;

public class MessgeTemplateUtil {
	/**
	 * 消息-初始化模板变量
	 * 
	 * @param templateContent
	 *            模板内容
	 * @param businesstype
	 *            业务类型
	 * @param map
	 *            变量及其替换值
	 * @return 替换后的内容
	 */
	public static String initTemplateContent(String templateContent, String businesstype, Mapx<String, Object> map) {
		if (map != null) {
			for (String key : map.keySet()) {
				if (templateContent.indexOf(key) > -1) {
					// 替换
					templateContent = StringUtil.replaceEx(templateContent, key, map.getString(key));
				}
			}
			return templateContent;
		} else {
			return templateContent;
		}
	}
}
