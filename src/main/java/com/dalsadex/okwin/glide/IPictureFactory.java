package com.dalsadex.okwin.glide;

/**
 * 图片加载 工厂
 */
public interface IPictureFactory {

    /**
     * 获取图片加载工具
     * @return IPicture 的实现类
     */
    IPicture getPictureUtile();


}
