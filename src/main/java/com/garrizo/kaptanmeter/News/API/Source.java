package com.garrizo.kaptanmeter.News.API;

/**
 * The source of an article, as Gson reads it.
 */
public class Source {

    private String id;
    private String name;

    public String getName() {
        return name;
    }
}
