/*
 * Data holder that pairs a list of MineModel entries with a company string, plus a nested About
 * record of action, title and content strings; every member is a plain getter or setter with no
 * checks, so nulls pass through unchanged.
 */
package com.sytalio.com.model;

import com.welsabex.ddmhreader.model.MineModel;

import java.util.List;

public class AboutBean {

    private List<MineModel> about;
    private String company;

    public List<MineModel> getAbout() {
        return about;
    }

    public String getCompany() {
        return company;
    }

    public void setAbout(List<MineModel> about) {
        this.about = about;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * This is a non-static inner class, so each About instance can only be created through an
     * enclosing AboutBean instance.
     */
    public class About {
        public String action;
        public String title;
        public String content;

        public String getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
