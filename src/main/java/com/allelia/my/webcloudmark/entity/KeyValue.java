/*
 * Holds one key and its value as public string fields, with no checks.
 */
package com.allelia.my.webcloudmark.entity;

/**
 * 键值对存储数据
 */
public class KeyValue {
    public String key;
    public String value;
}
