// Stand-in for JShare (not served): the platform a share or sign-in went to, named by its Name.
package cn.jiguang.share.android.api;

public class Platform {

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
