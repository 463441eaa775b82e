/*
 * Holds a name and, two levels down under userDTO, an account id, a token and an app key.
 */
package com.dalsadex.okwin.bean;

public class IMDetailBean {

    public String name;
    public UserDTOBean userDTO;

    public static class UserDTOBean {

        public UserIntegrateAccountEntity userIntegrateAccountEntity;
    }

    public static class UserIntegrateAccountEntity {

        public String yunxinAccId;
        public String yunxinToken;
        public String yunxinAppKey;
    }
}
