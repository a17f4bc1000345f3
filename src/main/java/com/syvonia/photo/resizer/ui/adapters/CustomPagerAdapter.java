/*
 * Supplies a ViewPager with three fixed onboarding pages, each built from an OnBoardEntity holding
 * a drawable, a title and a description. The constructor fills the list once. instantiateItem
 * inflates the page for a position, loads its image through Picasso at 512 by 512, attaches it to
 * the container and returns the view itself as the page key. isViewFromObject and destroyItem both
 * rely on that key being the view.
 */
package com.syvonia.photo.resizer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.syvonia.photo.resizer.R;
import com.syvonia.photo.resizer.utils.OnBoardEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<OnBoardEntity> entityList;


    public CustomPagerAdapter(Context context) {
        mContext = context;
        entityList = new ArrayList<>();
        // The order of these adds fixes the page order, and getCount reports the list size, so
        // each added entry becomes one more page.
        entityList.add(new OnBoardEntity(
                R.drawable.onboarding_image_1,
                "Reduce your Picture Size",
                "Easy to use photo resizer app that helps to reduce picture size without losing it's quality."
        ));
        entityList.add(new OnBoardEntity(
                R.drawable.onboarding_image_2,
                "Share heavy size Photo Files",
                "Compress your photos first to easily upload or share on social media without any hassle."
        ));
        entityList.add(new OnBoardEntity(
                R.drawable.onboarding_image_3,
                "Quickly Resize Multiple Photos",
                "Batch resizer allows you to reduce the size of your multiple photos all at once and save your time."
        ));
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        // The view is inflated without attaching it because addView below attaches it explicitly.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.on_boarding_layout, collection, false);
        ImageView imgView = layout.findViewById(R.id.imgg);
        TextView tvTilte = layout.findViewById(R.id.tvTilee);
        TextView tvDescription = layout.findViewById(R.id.tvDescriptionn);
        // Resizing to 512 by 512 keeps the decoded bitmap at that size instead of decoding the
        // drawable at full resolution.
        Picasso.get().load(entityList.get(position).getImgRes()).resize(512, 512).into(imgView);
        tvTilte.setText(entityList.get(position).getTitle());
        tvDescription.setText(entityList.get(position).getDescription());

        collection.addView(layout);
        // Returning the view as the key lets isViewFromObject match pages by identity.
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // The key is the view returned by instantiateItem, so casting it back and removing it
        // detaches exactly that page.
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return entityList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
