/*
 * One log record meant for the server. The constructor fills in the device, app, network,
 * language, user and time fields, and callers set the event fields through setters. insert builds
 * and fills a record on a pool thread and hands it to ElkLogDao, which stores it in SQLite.
 * ElkLogDao also rebuilds records from rows; there the constructor still runs, but the stored
 * values overwrite what it gathered. The id is set only from a database row, and it is what
 * deletion matches on.
 */
package com.yx.basic.utils.log;

import android.os.Build;

import androidx.annotation.Keep;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.NetUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 上报到服务端的日志记录
 */
@Keep
public class ElkLog {
    /**
     * Kept per record and marked transient, so it stays out of serialized output. The pattern
     * gives local time to the millisecond, with no zone offset.
     */
    private transient SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /**
     * Row id from the xlog table. It stays zero until ElkLogDao reads the record back from the
     * database.
     */
    private int id;

    /* 操作平台 */
    private String platform = "Android";
    /* 当前操作系统版本 */
    private String platform_version;
    /* 网络类型 */
    private String net_type;
    /* app 版本号 */
    private String version;
    /* app 构建号*/
    private String jenkins_build_num = "#1";
    /* 当前语言 */
    private int lang_type;
    /* 用户uid */
    private String uuid;
    /* 日志发生时间 */
    private String occr_time;
    /* 日志分类  */
    private String type;
    private String url;

    /* 日志名称 */
    private String name;

    /* 状态码 */
    private String code;
    /* 状态描述 */
    private String desc;
    /* 扩展信息 */
    private String extend_msg;

    public ElkLog() {
        // Time of construction. When called from insert, this is when the pool task runs, not when
        // insert was called.
        occr_time = sSimpleDateFormat.format(new Date());
        platform_version = "Android " + AppUtils.getSystemVersion() + ", API Level " + Build.VERSION.SDK_INT;
        net_type = NetUtil.getNetWorkType(BaseApplication.get());
        version = AppUtils.getVersionName(BaseApplication.get());
        // Without build config tools, the default "#1" remains.
        if (SingleManager.getBuildConfigTools() != null) {
            jenkins_build_num = SingleManager.getBuildConfigTools().getBuildConfigJenkinsBuildNum();
        }
        lang_type = Global.getAppLangType();
        // String concatenation stores the user id as text.
        uuid = SingleManager.getUserInfo().getXUid() + "";
        // Default name, replaced by insert through setName.
        name = "接口Error";
    }

    /**
     * Returns at once, because the record is built and written on the shared thread pool. The
     * environment fields therefore reflect the moment the task runs, and extend_msg stays null.
     * Failures while building or storing happen on the pool thread, not in the caller.
     */
    public static void insert(String type, String code, String name, String desc, String url) {
        SingleManager.getThreadPool().execute(() -> {
            ElkLog elkLog = new ElkLog();
            elkLog.setType(type);
            elkLog.setCode(code);
            elkLog.setDesc(desc);
            elkLog.setUrl(url);
            elkLog.setName(name);
            ElkLogDao.insert(elkLog);
        });
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtend_msg() {
        return extend_msg;
    }

    public int getId() {
        return id;
    }

    public String getJenkins_build_num() {
        return jenkins_build_num;
    }

    public int getLang_type() {
        return lang_type;
    }

    public String getName() {
        return name;
    }

    public String getNet_type() {
        return net_type;
    }

    public String getOccr_time() {
        return occr_time;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatform_version() {
        return platform_version;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtend_msg(String extend_msg) {
        this.extend_msg = extend_msg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJenkins_build_num(String jenkins_build_num) {
        this.jenkins_build_num = jenkins_build_num;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public void setOccr_time(String occr_time) {
        this.occr_time = occr_time;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatform_version(String platform_version) {
        this.platform_version = platform_version;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
