package com.garrizo.kaptanmeter.Data_Models;

/**
 * The sticky news event: the title and description of the news item that NewsDetail shows.
 */
public class database {
    String Title;
    String Desc;

    public database(String title, String desc) {
        Title = title;
        Desc = desc;
    }
    public String getTitle() {
        return Title;
    }
    public String getDesc() {
        return Desc;
    }
}
