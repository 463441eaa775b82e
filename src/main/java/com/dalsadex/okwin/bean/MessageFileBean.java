/*
 * Names one message file by name and path, with its permission codes as a list of strings.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

public class MessageFileBean {
    /**
     * fileName : logo+字体.png
     * filePath : 86/ForuSoft_fileSystem/9/20170411/1491927999197logo+字体.png
     * filePermission : ["00"]
     */

    public String fileName;
    public String filePath;
    public List<String> filePermission;
}
