/*
 * Sends a message in three steps: it resolves the message type and the business type from their
 * services, loads the matching template from zcmessagetemplate, and queues one background task
 * that renders, sends and logs for each recipient. The flag is returned before that task runs.
 * SUCCESS means a task was queued, not that any mail went out; FAILURE means a type or a template
 * was missing.
 */
package com.fenvoza.message.bl;

import com.fenvoza.contentcore.task.EmailSendTask;
import com.fenvoza.contentcore.task.EmailSendThreadPool;
import com.fenvoza.framework.User;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.message.IBusinessType;
import com.fenvoza.message.IMessageType;
import com.fenvoza.message.service.BusinessTypeService;
import com.fenvoza.message.service.MessageTypeService;
import com.fenvoza.platform.util.NoUtil;
import com.fenvoza.schema.ZCMessageLog;

import java.util.Date;

/**
 *
 * 消息处理类
 *
 */
public class MessageBL {

	public static final String SUCCESS = "success";
	public static final String FAILURE = "fail";

	public static String sendMessage(final Message message) {

		final IMessageType mt = MessageTypeService.getInstance().get(message.getMessagetype());

		// Recipients are split on commas, and empty entries are skipped inside the task.
		final String[] toA = StringUtil.splitEx(message.getToUser(), ",");// 收件人
		if (mt == null)
			return FAILURE;

		final IBusinessType bt = BusinessTypeService.getInstance().get(message.getBusinesstype());
		if (bt == null)
			return FAILURE;

		// 根据消息类型 获取模板信息
		final DataTable dt = new Q("select id,title,content from zcmessagetemplate where type=? and businesstype=?",
				new Object[]{message.getMessagetype(), message.getBusinesstype()}).executeDataTable();

		String sflag = "";
		// Only row 0 is used, even if several templates share this type and business type.
		if (dt != null && dt.getRowCount() > 0) {
			// The adding user and SiteID are read here on the calling thread, while User.getType
			// below is read only when the task runs.
			final String adduser = ObjectUtil.notEmpty(User.getUserName()) ? User.getUserName() : "System";
			final long siteid = message.getParam().getLong("SiteID");
			EmailSendThreadPool.getInstance().addTask(new EmailSendTask("Member",
					"Email_" + dt.getString(0, "ID") + "_" + message.getToUser()) {
				public void execute() {
					String content = dt.getString(0, "content");

					// The template body goes into the caller's param map under Content, which is
					// where parse implementations such as CustomFormSubmitBusinessType read it.
					message.getParam().put("Content", content);
					for (String email : toA) {
						if (!StringUtil.isEmpty(email)) {
							// Rebuilt for each recipient, keeping only non-empty params as
							// strings; for example {SiteID=5, FromUser=null} becomes {SiteID="5"}.
							Mapx<String, String> objmap = new Mapx<String, String>();
							for (String s : message.getParam().keySet()) {
								Object o1 = message.getParam().get(s);
								if (!ObjectUtil.empty(o1)) {
									objmap.put(s, o1.toString());
								}
							}
							content = bt.parse(objmap);

							boolean sendflag = mt.send(dt.getString(0, "title"), content, message.getFromUser(), email);
							// A failed send is tried exactly once more, and the log status records
							// the result of the second try.
							if (!sendflag) {
								// 重复发送一次
								sendflag = mt.send(dt.getString(0, "title"), content, message.getFromUser(), email);
							}

							ZCMessageLog messageLog = new ZCMessageLog();
							messageLog.setType(message.getMessagetype());
							messageLog.setBusinessType(message.getBusinesstype());
							messageLog.setTitle(dt.getString(0, "title"));
							messageLog.setContent(content);
							messageLog.setToUser(email);
							messageLog.setToUserType("System");
							messageLog
									.setFromUser(ObjectUtil.empty(message.getFromUser()) ? "System" : message.getFromUser());
							messageLog.setFromUserType(ObjectUtil.empty(User.getType()) ? "System" : User.getType());
							messageLog.setStatus(sendflag ? "S" : "F");
							messageLog.setAddTime(new Date());
							messageLog.setAddUser(adduser);
							messageLog.setSiteID(siteid);
							messageLog.setID(NoUtil.getMaxID("ZCMessageLogID"));
							messageLog.insert();
						}
					}
				}
			});
			sflag = SUCCESS;
		} else {
			sflag = FAILURE;
		}

		return sflag;
	}

}
