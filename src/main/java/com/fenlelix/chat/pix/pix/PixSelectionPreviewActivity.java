/*
 * Shows the selected attachments in a ViewPager with a horizontal thumbnail strip, lets the user
 * enter captcha text for each page, and returns the list as an OK result. The list arrives as a
 * Serializable inside a Bundle extra under Pix.IMAGE_RESULTS, is shared by both adapters, and is
 * sent back in the same nesting. Per-page text lives in captchaList keyed by page index. It is
 * saved when a drag begins and when send is pressed, and restored when a page becomes selected.
 */
package com.fenlelix.chat.pix.pix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlelix.chat.R;
import com.fenlelix.chat.aiviews.BaseActivity;
import com.fenlelix.chat.databinding.ActivityPixSelectionPreviewBinding;
import com.fenlelix.chat.pix.adapters.PixSelectionAdapter;
import com.fenlelix.chat.pix.adapters.PixSelectionViewpagerAdapter;
import com.fenlelix.chat.pix.modals.Attachment;

import java.util.ArrayList;
import java.util.HashMap;

public class PixSelectionPreviewActivity extends BaseActivity {
    private PixSelectionViewpagerAdapter adapter;
    private PixSelectionAdapter rvAdapter;
    /**
     * Begins empty, so the adapters still receive a list when no bundle extra was passed.
     */
    ArrayList<Attachment> list = new ArrayList<>();
    private ActivityPixSelectionPreviewBinding binding;
    /**
     * Text typed for each ViewPager index. Indexes never stored come out as null when sending.
     */
    private HashMap<Integer, String> captchaList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is nested twice: a Bundle extra under this key, holding the Serializable under
        // the same key.
        Bundle extras = getIntent().getBundleExtra(Pix.IMAGE_RESULTS);
        if (extras != null) {
            list = (ArrayList<Attachment>) extras.getSerializable(Pix.IMAGE_RESULTS);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pix_selection_preview);
        setStatusBarColor();
        adapter = new PixSelectionViewpagerAdapter(this);
        // Both adapters get the same list object, keeping pager position and strip position in
        // step.
        adapter.setList(list);
        binding.vpPix.setAdapter(adapter);
        binding.rvSelected.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvAdapter = new PixSelectionAdapter(this);
        rvAdapter.setList(list);
        binding.rvSelected.setAdapter(rvAdapter);
        binding.vpPix.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Loads the new page's saved text, or empties the field so text from the last page
                // is not shown here.
                if (captchaList.get(i) != null) {
                    binding.etCaptcha.setText(captchaList.get(i));
                } else {
                    binding.etCaptcha.setText("");
                }
                rvAdapter.setSelectedItem(i);
                // Rebinds all strip items so the highlight moves to index i, then scrolls the
                // strip to show it.
                rvAdapter.notifyDataSetChanged();
                binding.rvSelected.smoothScrollToPosition(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // 1 means a drag has started. The current item is still the old page, so its text
                // is saved under the old index.
                if (i == 1) {
                    captchaList.put(binding.vpPix.getCurrentItem(), binding.etCaptcha.getText().toString());
                }
            }
        });

        binding.ivSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (binding.etCaptcha.getText().toString() != null) {
                    // A drag only saves pages that were left, so the visible page's text is stored
                    // here first.
                    captchaList.put(binding.vpPix.getCurrentItem(), binding.etCaptcha.getText().toString());
                }
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                for (int i = 0; i < list.size(); i++) {
                    // Sets each Attachment's text by index. For example, with 2 attachments where
                    // only page 1 was typed, attachment 0 gets null.
                    list.get(i).setCaptcha(captchaList.get(i));
                }
                bundle.putSerializable(Pix.IMAGE_RESULTS, list);
                resultIntent.putExtra(Pix.IMAGE_RESULTS, bundle);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without setResult, so the caller gets RESULT_CANCELED and the list is not
                // returned.
                onBackPressed();
            }
        });


    }
}
