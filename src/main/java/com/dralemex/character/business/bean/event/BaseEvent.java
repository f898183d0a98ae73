package com.dralemex.character.business.bean.event;

import java.io.Serializable;

/**
 * 小事件基类
 */
public class BaseEvent implements Serializable {
}
