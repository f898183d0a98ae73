/*
 * Tracks a learning session: the current character, position, level and a list of characters with
 * learned flags. Learned characters persist in shared preferences under CHARACTER_LEARN as one
 * comma-separated string; getCharacterBeanList merges that string into the in-memory flags and
 * getTotalLearn counts the flags. Only the character, position, list and level cross a Parcel,
 * while the count is recomputed on demand.
 */
package com.dralemex.character.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.utils.sharedpreference.CrazyCoreSharePreference;

import java.util.List;

public class CharacterLearn implements Parcelable {
    private String currentCharacter;
    private int position = 0;
    private List<CharacterBean> characterBeanList;
    private int totalLearn = 0;
    private int currentLevel;
    public static final String CHARACTER_LEARN = "character_learn";

    public int getTotalLearn() {
        // Recomputed from scratch on each call; it counts only flags already on the beans, so
        // characters stored in preferences count only after getCharacterBeanList has marked them.
        // A null or empty list yields 0.
        totalLearn = 0;
        if (CrazyCoreUtils.isNotEmpty(characterBeanList) && characterBeanList.size() > 0) {
            for (CharacterBean characterBean : characterBeanList) {
                if (characterBean.isLearn()) {
                    totalLearn++;
                }
            }
        }
        return totalLearn;
    }

    public String getLearnCharacter() {
        // Returns the raw stored string, or an empty string if nothing has been saved.
        return CrazyCoreSharePreference.getSharedPreferencesData(CHARACTER_LEARN, "");
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getCurrentCharacter() {
        return currentCharacter;
    }

    public void setCurrentCharacter(String currentCharacter) {
        this.currentCharacter = currentCharacter;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<CharacterBean> getCharacterBeanList() {
        String learnStr = CrazyCoreSharePreference.getSharedPreferencesData(CHARACTER_LEARN, "");
        if (CrazyCoreUtils.isNotEmpty(characterBeanList) && CrazyCoreUtils.isNotEmpty(learnStr)) {
            // For example a stored value "a,b" with beans a and c marks a as learned and leaves c
            // unchanged; flags are only ever set here, never cleared, and the beans in the held
            // list are changed in place.
            String[] learns = learnStr.split(",");
            if (CrazyCoreUtils.isNotEmpty(characterBeanList) && characterBeanList.size() > 0) {
                for (String learn : learns) {
                    for (CharacterBean characterBean : characterBeanList) {
                        // Beans with an empty character are skipped, so an empty entry from a
                        // doubled comma matches nothing.
                        if (CrazyCoreUtils.isNotEmpty(characterBean.getCharacter()) && learn.equals(characterBean.getCharacter())) {
                            characterBean.setLearn(true);
                        }
                    }
                }
            }
        }
        return characterBeanList;
    }

    public void setCharacterBeanList(List<CharacterBean> characterBeanList) {
        this.characterBeanList = characterBeanList;
    }

    public CharacterLearn() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor below.
        dest.writeString(this.currentCharacter);
        dest.writeInt(this.position);
        dest.writeTypedList(this.characterBeanList);
        dest.writeInt(this.currentLevel);
    }

    protected CharacterLearn(Parcel in) {
        this.currentCharacter = in.readString();
        this.position = in.readInt();
        this.characterBeanList = in.createTypedArrayList(CharacterBean.CREATOR);
        this.currentLevel = in.readInt();
    }

    public static final Parcelable.Creator<CharacterLearn> CREATOR = new Parcelable.Creator<CharacterLearn>() {
        @Override
        public CharacterLearn createFromParcel(Parcel source) {
            return new CharacterLearn(source);
        }

        @Override
        public CharacterLearn[] newArray(int size) {
            return new CharacterLearn[size];
        }
    };
}
