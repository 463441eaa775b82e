/*
 * Describes one payment attachment by name, size and path; the size may be empty, as in the
 * sample.
 */
package com.dalsadex.okwin.bean;

public class PaymentFileBean {
    /**
     * fileName : logo+字体.png
     * fileSize :
     * fileUrl : 86/ForuSoft_fileSystem/9/20170411/1491927999197logo+字体.png
     */

    public String fileName;
    public String fileSize;
    public String fileUrl;
}
