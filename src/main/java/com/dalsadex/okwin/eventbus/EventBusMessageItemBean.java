package com.dalsadex.okwin.eventbus;

import com.dalsadex.okwin.bean.MessageBean;

/**
 * A file row of a message was ticked or unticked.
 */
public class EventBusMessageItemBean {
    public boolean checked;
    public int postion;
    public MessageBean.DetailVOListBean itemBean;
    /**
     * The file's viewScope, member types joined by commas.
     */
    public String permissions;
    /**
     * Who uploaded the file.
     */
    public String userId;
    /**
     * The list it comes from ("2" received).
     */
    public String type;
}
