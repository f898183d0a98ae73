/*
 * Turns text into lowercase pinyin with tone marks using pinyin4j, one Chinese character at a
 * time, keeping only the first of several readings.
 */
package com.dralemex.character.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese characters to pinyin with tone marks.
 */
public class Cn2Spell {

    /**
     * The first reading of each Chinese character, space-separated; other characters stay as they
     * are.
     */
    public static String getPinYin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        // pinyin4j accepts tone marks only together with a Unicode ü, so this setting keeps the
        // catch below from firing.
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // Non-Chinese characters get no readings and are copied with no space after them.
                // So a中b gives a, then the reading of 中, then a space, then b.
                sb.append(readings == null ? String.valueOf(c) : readings[0] + " ");
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString().trim();
    }
}
