// Stand-in for OpenInstall (com.fm.openinstall): the install / wake-up parameters, a JSON text.
package com.fm.openinstall.model;

public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
