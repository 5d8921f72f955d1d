// Stand-in for the TextBanner library's click listener: the shown title and its position.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {

    void onItemClick(String data, int position);
}
