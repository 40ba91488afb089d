package com.braberel.appdemand.entity;

/** A dialog's confirm action; content is what the dialog hands on (input text or a choice). */
public interface IDialogCallBack {
    void ok(String content);
}
