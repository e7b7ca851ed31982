package com.jalraZo.mvpbasemodule.fragment;

/**
 * One page of a tab pager: its title, the ARouter path and group of its fragment, and an optional
 * url for web pages.
 */
public class PageItem {
    private String title;
    private String path;
    private String group;
    private String url;

    public PageItem(String title, String path, String group) {
        this.title = title;
        this.path = path;
        this.group = group;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }

    public String getUrl() {
        return url;
    }

    public PageItem setUrl(String url) {
        this.url = url;
        return this;
    }
}
