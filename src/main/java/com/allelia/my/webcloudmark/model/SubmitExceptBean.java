package com.allelia.my.webcloudmark.model;

/**
 * @fileName SubmitExceptBean
 */
public class SubmitExceptBean {
}
