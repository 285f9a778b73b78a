/*
 * Button data that extends PublicIntent with tip text and an enabled flag. Its overrides read and
 * write the inherited button, skip_type and skip_content fields directly, so those fields must
 * stay accessible to subclasses.
 */
package com.welsabex.ddmhreader.model;

public class WatchVideoButton extends PublicIntent {

    private String tips;

    private boolean enabled;

    @Override
    public String getButton() {
        return button;
    }

    @Override
    public void setButton(String button) {
        this.button = button;
    }

    @Override
    public int getSkip_type() {
        return skip_type;
    }

    @Override
    public void setSkip_type(int skip_type) {
        this.skip_type = skip_type;
    }

    @Override
    public String getSkip_content() {
        return skip_content;
    }

    @Override
    public void setSkip_content(String skip_content) {
        this.skip_content = skip_content;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
