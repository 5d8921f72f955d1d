/*
 * Stores one banner record, an integer id plus image and url strings, with plain accessors.
 */
package com.velrodor.sportpie.entity;

public class ShopBannerEntity {
    private int mallid;
    private String mallimage;
    private String url;

    /**
     * Prints all three fields with the strings single-quoted; a null string prints as 'null', e.g.
     * ShopBannerEntity{mallid=3, mallimage='a.png', url='null'}.
     */
    @Override
    public String toString() {
        return "ShopBannerEntity{" +
                "mallid=" + mallid +
                ", mallimage='" + mallimage + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public int getMallid() {
        return mallid;
    }

    public void setMallid(int mallid) {
        this.mallid = mallid;
    }

    public String getMallimage() {
        return mallimage;
    }

    public void setMallimage(String mallimage) {
        this.mallimage = mallimage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
