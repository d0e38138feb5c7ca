/*
 * Manages message templates for the current site. gridDataBind pages the site's ZCMessageTemplate
 * rows. initDialog and save load a row only when its SiteID matches the current site; add and save
 * write through the request transaction, and delete removes the selected rows of this site.
 * isExist checks whether a template exists for a message type and business type pair.
 * getVariableKeys returns as JSON the variables a business type offers to templates, and
 * getMessageTypes and getBusinessTypes pass the two services' option lists to the page.
 */
package com.fenvoza.message.ui;

import com.fenvoza.contentcore.bl.SiteBL;
import com.fenvoza.framework.Current;
import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.User;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.annotation.Verify;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.data.QueryBuilder;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.i18n.LangMapping;
import com.fenvoza.framework.json.JSON;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.ui.control.DataGridAction;
import com.fenvoza.framework.utility.NumberUtil;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.message.IBusinessType;
import com.fenvoza.message.service.BusinessTypeService;
import com.fenvoza.message.service.MessageTypeService;
import com.fenvoza.platform.util.NoUtil;
import com.fenvoza.schema.ZCMessageTemplate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息模板的管理
 * 
 */
@Alias("MessageTemplate")
public class MessageTemplateUI extends UIFacade {

	/**
	 * 数据绑定
	 * 
	 * @param dga
	 */
	@Priv
	public void gridDataBind(DataGridAction dga) {
		QueryBuilder qb = new QueryBuilder("select * from ZCMessageTemplate where SiteID=? order by id desc",SiteBL.getCurrentSite());
		dga.setTotal(qb);
		DataTable dt = qb.executePagedDataTable(dga.getPageSize(), dga.getPageIndex());
		MessageTypeService.decode(dt, "Type");
		BusinessTypeService.decode(dt, "BusinessType");
		dga.bindData(dt);
	}
	
	/**
	 * 编辑模式打开初始化
	 */
	@Priv
	public void initDialog(){
		// A missing or non-numeric ID, or a row from another site, leaves the response empty, so
		// the dialog opens blank.
		if(NumberUtil.isLong($V("ID"))){
			ZCMessageTemplate mt = new ZCMessageTemplate();
			mt.setID($V("ID"));
			if(mt.fill() && mt.getSiteID() == SiteBL.getCurrentSite()){
				Response.putAll(mt.toMapx());
			}
		}

	}
	
	/**
	 * 获取消息模板中，用到变量的键值对
	 */
	@Priv
	public void getVariableKeys(){
		List<String> list = new ArrayList<String>();
		// A missing or unknown business type returns before VariableKeys is set, so the page
		// receives no value at all rather than an empty list.
		if(ObjectUtil.empty($V("BusinessType"))){
			return;
		}
		IBusinessType bt = BusinessTypeService.getInstance().get($V("BusinessType"));
		if(bt == null){
			return;
		}
		Mapx amap =new Mapx();
		Mapx<String,Object> keymap = bt.getVariables();
		if(ObjectUtil.notEmpty(keymap)){		
			// Each pair is serialised on its own, so data holds JSON strings rather than objects,
			// each the JSON of a map with Name set to the variable's display value and Value set
			// to its key.
			for(String key:keymap.keySet()){
				Mapx m =new Mapx();
				m.put("Name",keymap.get(key));
				m.put("Value",key);
				list.add(JSON.toJSONString(m));
			}			
		}
		amap.put("data", list);
		$S("VariableKeys", JSON.toJSONString(amap));
	}
	
	/**
	 * 获取消息类型
	 * @return
	 */
	@Priv
	public DataTable getMessageTypes() {
		return MessageTypeService.getMessageTypes();
	}
	
	/**
	 * 获取业务类型
	 * @return
	 */
	@Priv
	public DataTable getBusinessTypes(){
		return BusinessTypeService.getBusinessTypes();
	}
	
	/**
	 * 该消息模板是否存在
	 */
	@Priv
	public void isExist(){
		String messageType = $V("Type");
		String businessType = $V("BusinessType");
		// Any non-empty id counts as existing; success and fail carry the fixed texts 已存在 (exists)
		// and 不存在 (does not exist).
		String id = new QueryBuilder("select id from zcmessagetemplate where type=? and businesstype=? and SiteID="+SiteBL.getCurrentSite(),messageType,businessType).executeString();
		if(!StringUtil.isEmpty(id)){
			success("已存在");
		}else{
			fail("不存在");
		}
	}
	
	@Priv(value = "Message.Template.Add")
	@Verify(ignoreAll = true)
	public void add()  {
		ZCMessageTemplate  messageTemplate = new ZCMessageTemplate();
		Transaction tran = Current.getTransaction();
		// Request fields are copied first; the lines that follow then set the audit fields, the
		// site and a fresh ID from the MessageTemplateID counter, replacing any values posted with
		// the request.
		messageTemplate.setValue(Request);
		messageTemplate.setAddTime(new Date());
		messageTemplate.setAddUser(User.getUserName());
		messageTemplate.setSiteID(SiteBL.getCurrentSite());
		messageTemplate.setID(NoUtil.getMaxID("MessageTemplateID"));
		tran.insert(messageTemplate);
		if (tran.commit()) {
			Response.setSuccessMessage(LangMapping.get("Common.AddSuccess"));
		} else {
			Response.setFailedMessage(LangMapping.get("Common.AddFailed"));
		}
	}

	@Priv(value = "Message.Template.Edit")
	@Verify(ignoreAll = true) 
	public void save()  {
		long id = $L("ID");
		// An ID of 0 is treated as no template and fails without touching the database.
		if(id != 0){
			ZCMessageTemplate  messageTemplate = new ZCMessageTemplate();
			Transaction tran = Current.getTransaction();
			messageTemplate.setID(id);
			// A missing row, or a row from another site, fails with the same message as a failed
			// commit.
			if(messageTemplate.fill() && messageTemplate.getSiteID() == SiteBL.getCurrentSite()){
				messageTemplate.setValue(Request);
				// SiteID is reset after the request values are copied, so a posted SiteID cannot
				// move the row to another site.
				messageTemplate.setSiteID(SiteBL.getCurrentSite());
				// An absent or empty SendTime is explicitly set to empty before the update.
				if(StringUtil.isEmpty(Request.getString("SendTime"))){
					messageTemplate.setSendTime("");
				}
				messageTemplate.setModifyTime(new Date());
				messageTemplate.setModifyUser(User.getUserName());
				tran.update(messageTemplate);
				if (tran.commit()) {
					Response.setSuccessMessage(LangMapping.get("Common.SaveSuccess"));
				} else {
					Response.setFailedMessage(LangMapping.get("Common.SaveFailed"));
				}
			}else{
				Response.setFailedMessage(LangMapping.get("Common.SaveFailed"));
			}
		}else{
			Response.setFailedMessage(LangMapping.get("Common.SaveFailed"));
		}
	}
	
	/**
	 * 删除提醒模板
	 */
	@Priv(value = "Message.Template.Delete")
	public void delete() {
		String ids = $V("IDs");
		Transaction tran = Current.getTransaction();
		Q qb = new Q().where().in("id", ids);
		// Only rows of the current site among the given IDs are queried, backed up and deleted.
		qb.append(" and SiteID=?", SiteBL.getCurrentSite());
		DAOSet<ZCMessageTemplate> set = new ZCMessageTemplate().query(qb);
		tran.deleteAndBackup(set);
		if (tran.commit()) {
			Response.setSuccessMessage(LangMapping.get("Common.DeleteSuccess"));
		} else {
			Response.setFailedMessage(LangMapping.get("Common.DeleteFailed"));
		}
	}
	
}
