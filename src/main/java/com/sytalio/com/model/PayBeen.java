/*
 * Holds the pay center answer as fields: a balance string, the unit wrapper, the item list and the
 * rules lines. Each item carries its own channel list, so the channels offered depend on which
 * item is chosen. The recharge adapters read goods_id, title, note, fat_price and each channel's
 * title from here.
 */
package com.sytalio.com.model;

import java.util.List;

/**
 * The pay center (/pay/center): the user's balance, the currency unit, the items on sale with
 * the pay channels of each, and the rules text (one entry a line).
 */
public class PayBeen {

    /**
     * Kept as text, so it is shown exactly as the server sent it.
     */
    public String totalRemain;
    public UnitTagBean unit_tag;
    public List<ItemsBean> items;
    public List<String> about;

    public UnitTagBean getUnit_tag() {
        return unit_tag;
    }

    public static class UnitTagBean {
        private String currencyUnit;

        public String getCurrencyUnit() {
            return currencyUnit;
        }
    }

    /**
     * One item: its title (e.g. "600 Coins"), a note under it (e.g. a bonus), its price as shown,
     * and the channels it can be paid through.
     */
    public static class ItemsBean {
        /**
         * Compared with the fragment's mGoodsId to mark the chosen item, and the value a payment
         * order is requested for.
         */
        private String goods_id;
        private String title;
        private String note;
        /**
         * Already formatted text; the adapter shows it without any currency handling.
         */
        private String fat_price;
        private List<PalChannelBean> pal_channel;

        public String getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getNote() {
            return note;
        }

        public String getFat_price() {
            return fat_price;
        }

        public List<PalChannelBean> getPal_channel() {
            return pal_channel;
        }

        /**
         * pay_type 1 an app SDK (channel_id 1 WeChat, 2 Alipay), 2 a web page in the outside
         * browser, 4 a web page inside the app; gateway is the web page's address.
         */
        public static class PalChannelBean {
            private int pay_type;
            private int channel_id;
            private String title;
            private String gateway;

            public int getPay_type() {
                return pay_type;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public String getTitle() {
                return title;
            }

            public String getGateway() {
                return gateway;
            }
        }
    }
}
