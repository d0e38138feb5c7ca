/*
 * Backs the message log screens for the current site. gridDataBind pages ZCMessageLog rows,
 * filtered by optional message type, business type and status. delete removes the selected rows,
 * and getContent loads the stored template for a message type and business type pair. sendMessage
 * sends through the registered message type and then records the outcome as a log row. All queries
 * and writes are scoped by SiteBL.getCurrentSite(), and delete and sendMessage commit through the
 * request's Current transaction.
 */
package com.fenvoza.message.ui;

import com.fenvoza.contentcore.bl.SiteBL;
import com.fenvoza.framework.Current;
import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.User;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.data.QueryBuilder;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.i18n.LangMapping;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.ui.control.DataGridAction;
import com.fenvoza.framework.utility.DateUtil;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.message.IMessageType;
import com.fenvoza.message.service.BusinessTypeService;
import com.fenvoza.message.service.MessageTypeService;
import com.fenvoza.platform.code.SuccessOrFail;
import com.fenvoza.platform.util.NoUtil;
import com.fenvoza.schema.ZCMessageLog;

import java.util.Date;

/**
 * 消息管理
 * 
 */
@Alias("MessageManager")
public class MessageManagerUI extends UIFacade {

	/**
	 * 数据绑定
	 * 
	 * @param dga
	 */
	@Priv
	public void gridDataBind(DataGridAction dga) {
		// A filter is appended only when its request value is non-empty; for example, MessageType
		// set alone yields "where SiteID=? and type=? order by id desc".
		QueryBuilder qb = new QueryBuilder("select * from ZCMessageLog where SiteID=?",SiteBL.getCurrentSite());
		if(ObjectUtil.notEmpty($V("MessageType"))){
			qb.append(" and type=?",$V("MessageType"));
		}
		if(ObjectUtil.notEmpty($V("BusinessType"))){
			qb.append(" and BusinessType=?",$V("BusinessType"));
		}
		if(ObjectUtil.notEmpty($V("Status"))){
			qb.append(" and Status=?",$V("Status"));
		}
		qb.append(" order by id desc");
		// The grid receives the filtered query before the page is fetched, so its total covers all
		// matching rows, not just one page.
		dga.setTotal(qb);
		DataTable dt = qb.executePagedDataTable(dga.getPageSize(), dga.getPageIndex());
		// Decoding runs on the fetched page after the query, so the filters above compare against
		// stored codes, not display text.
		MessageTypeService.decode(dt, "Type");
		BusinessTypeService.decode(dt, "BusinessType");
		SuccessOrFail.decode(dt, "Status");
		dga.bindData(dt);
	}
	
	/**
	 * 删除消息
	 */
	@Priv
	public void delete() {
		String ids = $V("IDs");
		Transaction tran = Current.getTransaction();
		Q qb = new Q().where().in("id", ids);
		// The SiteID clause drops IDs that belong to another site, so those rows are silently left
		// undeleted.
		qb.append(" and SiteID=?", SiteBL.getCurrentSite());
		DAOSet<ZCMessageLog> set = new ZCMessageLog().query(qb);
		tran.deleteAndBackup(set);
		if (tran.commit()) {
			Response.setSuccessMessage(LangMapping.get("Common.DeleteSuccess"));
		} else {
			Response.setFailedMessage(LangMapping.get("Common.DeleteFailed"));
		}
	}

	/**
	 * 获取消息模板的内容
	 */
	@Priv
	public void getContent(){
		String type = $V("Type");
		String businessType = $V("BusinessType");
		// Only the first matching row is read, and its send time is formatted as yyyy-MM-dd
		// HH:mm:ss.
		DataTable dt = new QueryBuilder("select title,content,sendtime from ZCMessageTemplate where type=? and businesstype=? and SiteID="+SiteBL.getCurrentSite(), type,businessType).executeDataTable();
		if(dt.getRowCount() > 0){
			$S("SendTime", DateUtil.toString(dt.getDate(0, "sendtime"),"yyyy-MM-dd HH:mm:ss"));
			$S("Content", dt.get(0, "content"));
			$S("Title", dt.get(0, "title"));
		}else{
			// The literal isEmpty in Content tells the page that no template exists for this pair;
			// Title and SendTime stay unset.
			$S("Content", "isEmpty");
		}
	}
	
	/**
	 * 发送消息并记录发送日志
	 */
	@Priv	
	public void sendMessage(){
		String type = $V("Type");
		String title = $V("Title");
		String content = $V("Content");
		String fromUser = $V("FromUser");
		String toUser = $V("ToUser");
		IMessageType mt = MessageTypeService.getInstance().get(type);
		// An unknown type ends the request with no response message and no log row.
		if (mt == null) {
			return;
		}
		boolean result = mt.send(title, content, fromUser, toUser);
		ZCMessageLog message = new ZCMessageLog();
		// Request fields are copied first, so the setters below override them for recipients,
		// status, audit fields, site and ID.
		message.setValue(Request);
		message.setToUser(toUser);
		message.setFromUser(fromUser);
		// The log row is written whether or not sending succeeded; only Status differs.
		message.setStatus(result ? "S":"F");
		message.setAddTime(new Date());
		message.setAddUser(User.getUserName());
		message.setSiteID(SiteBL.getCurrentSite());
		message.setID(NoUtil.getMaxID("ZCMessageLogID"));
		Current.getTransaction().insert(message);
		if(Current.getTransaction().commit()){
			success(Lang.get("Common.ExecuteSuccess"));
		}else{
			fail(Lang.get("Common.ExecuteFailed"));
		}
	}
}
