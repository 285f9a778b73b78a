/*
 * Filled by Gson from the settings response. Each field name is matched to a JSON key, so renaming
 * a field breaks its mapping, and private fields are filled just like public ones. Absent keys
 * leave objects and lists null and numbers 0. Each nested static class holds one section. Most
 * sections expose getters, and a few fields are public.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * /service/check-setting 的结果：审核状态、各项开关、协议地址、推送通道、升级信息、签到弹框、活动弹框、
 * 启动页和首页悬浮红包。UpdateApp 把原文存为 "Update"。
 */
public class AppUpdate {

    public SystemSettingBean system_setting;
    public AdStatusSettingBean ad_status_setting;
    public SwitchInfoBean switch_info;
    private ProtocolBean protocol_list;
    public Welfare welfare;
    public List<PushPassagewayBean> push_passageway;
    public VersionUpdateBean version_update;
    public SignPopBean sign_pop;
    private List<PublicIntent> pop_list;
    public PublicIntent start_page;
    /**
     * FloatDragView reads this and shows its floating image only when need_pop is 1.
     */
    public RedPacket red_packet;

    public ProtocolBean getProtocol_list() {
        return protocol_list;
    }

    public List<PublicIntent> getPop_list() {
        return pop_list;
    }

    /**
     * novel_reward_switch and monthly_ticket_switch are public ints matching the parameters of
     * Constant's setRewardSwitch and setMonthlyTicket. The other settings are reached through
     * getters.
     */
    public static class SystemSettingBean {
        private int check_status;
        public int novel_reward_switch;
        public int monthly_ticket_switch;
        private List<Integer> site_type;
        private int ai_switch;
        private String coinUnit;
        private String currencyUnit;

        public int getCheck_status() {
            return check_status;
        }

        public List<Integer> getSite_type() {
            return site_type;
        }

        public int getAi_switch() {
            return ai_switch;
        }

        public String getCoinUnit() {
            return coinUnit;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }
    }

    /**
     * Every value here is an int except video_ad_text, so a switch the server omits reads 0.
     */
    public static class AdStatusSettingBean {
        private int chapter_read_bottom;
        private int chapter_read_end;
        private int comic_read_end;
        private int video_ad_switch;
        private int ad_page_num;
        private String video_ad_text;
        private int ad_free_time;

        public int getChapter_read_bottom() {
            return chapter_read_bottom;
        }

        public int getChapter_read_end() {
            return chapter_read_end;
        }

        public int getComic_read_end() {
            return comic_read_end;
        }

        public int getVideo_ad_switch() {
            return video_ad_switch;
        }

        public int getAd_page_num() {
            return ad_page_num;
        }

        public String getVideo_ad_text() {
            return video_ad_text;
        }

        public int getAd_free_time() {
            return ad_free_time;
        }
    }

    /**
     * Public ints with no getters, where an omitted switch reads 0.
     */
    public static class SwitchInfoBean {
        public int vip_switch;
        public int recharge_switch;
        public int welfare_switch;
    }

    /**
     * Each value is a string from the server, and any the server omits is null.
     */
    public static class ProtocolBean {
        private String notify;
        private String privacy;
        private String logoff;
        private String user;
        private String vip_service;

        public String getNotify() {
            return notify;
        }

        public String getPrivacy() {
            return privacy;
        }

        public String getLogoff() {
            return logoff;
        }

        public String getUser() {
            return user;
        }

        public String getVip_service() {
            return vip_service;
        }
    }

    /**
     * Only read_circle_time is mapped, and Gson ignores any other keys in this section.
     */
    public static class Welfare {
        /**
         * 阅读多少分钟算一轮
         */
        public int read_circle_time;
    }

    /**
     * Each entry in push_passageway holds one channel's identifiers as strings.
     */
    public static class PushPassagewayBean {
        private String p_key;
        private String app_id;
        private String app_key;
        private String app_secret;

        public String getP_key() {
            return p_key;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getApp_key() {
            return app_key;
        }

        public String getApp_secret() {
            return app_secret;
        }
    }

    /**
     * status：0 无新版本，1 可选升级，2 强制升级
     */
    public static class VersionUpdateBean {
        private int status;
        public String msg;
        public String url;

        public int getStatus() {
            return status;
        }
    }
}
