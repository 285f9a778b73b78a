/*
 * A single public field set from the server's share answer.
 */
package com.sytalio.com.model;

/**
 * The server's share answer: the link a shared book opens.
 */
public class ShareBean {

    public String link;
}
