/*
 * Data part of the dict reply, filled by Gson in BaseModel.request. Each field is read from the
 * JSON key of the same name, and with no setters, a key the reply lacks leaves its getter
 * returning null.
 */
package com.dralemex.character.business.bean;

import java.util.List;

/**
 * One character's dictionary entry: 基本解释 in jijie, 详细解释 in xiangjie.
 */
public class Introduction {
    private String zi;
    private String py;
    private String pinyin;
    private String wubi;
    private String bushou;
    private String bihua;
    private List<String> jijie;
    private List<String> xiangjie;

    public String getZi() {
        return zi;
    }

    public String getPy() {
        return py;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getWubi() {
        return wubi;
    }

    public String getBushou() {
        return bushou;
    }

    public String getBihua() {
        return bihua;
    }

    public List<String> getJijie() {
        return jijie;
    }

    public List<String> getXiangjie() {
        return xiangjie;
    }
}
