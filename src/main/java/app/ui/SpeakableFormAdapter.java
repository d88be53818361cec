/*
 * Lists abbreviations with their full forms, speaks them through one shared TextToSpeech, and
 * narrows the list by name prefix through getFilter. Row taps go to SpeakFullFormListener and icon
 * taps to SpeakTermListener. Both read items, tts, clickAnimation and lastClickedView from this
 * adapter at click time. items is the list on screen, and allItems is the unfiltered source that
 * each filter pass starts from.
 */
package app.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priririo.fullformlist.R;

import app.model.AbbreviationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeakableFormAdapter extends RecyclerView.Adapter<SpeakableFormAdapter.SpeakableViewHolder> {

  public Context context;
  public List<AbbreviationItem> items;
  public List<AbbreviationItem> allItems;
  public Animation clickAnimation;
  /**
   * Null until the first view holder is created; the listeners rely on a holder having been built
   * before any click.
   */
  public TextToSpeech tts;
  public View lastClickedView;

  public SpeakableFormAdapter(Context context, List<AbbreviationItem> items) {
    this.context = context;
    this.items = items;
    // Both fields start out pointing at the same list. Filtering only reassigns items, on the UI
    // thread in publishResults, and never changes allItems.
    this.allItems = items;
    this.clickAnimation = AnimationUtils.loadAnimation(context, R.anim.click_scale);
  }

  /**
   * Builds a new Filter on each call. performFiltering runs on a worker thread and only reads
   * allItems; publishResults then swaps items on the UI thread.
   */
  public Filter getFilter() {
    return new Filter() {
      @Override
      public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<AbbreviationItem> matches;
        // An empty constraint brings back the full list as the allItems object itself, not a copy.
        if (TextUtils.isEmpty(charString)) {
          matches = allItems;
        } else {
          List<AbbreviationItem> filteredList = new ArrayList<>();
          for (AbbreviationItem item : allItems) {
            // Case-insensitive prefix match on the name: "ab" keeps "ABS" and "Abc" but not "Tab".
            if (item.name.toLowerCase().startsWith(charString.toLowerCase())) {
              filteredList.add(item);
            }
          }
          matches = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = matches;
        return filterResults;
      }

      @Override
      public void publishResults(CharSequence constraint, FilterResults results) {
        items = (ArrayList<AbbreviationItem>) results.values;
        // Rebinds every row, which gives each row new listeners whose positions index the new
        // items list.
        notifyDataSetChanged();
      }
    };
  }

  @Override
  public int getItemCount() {
    // Counts the filtered list, so every position handed to onBindViewHolder and the listeners
    // indexes items, not allItems.
    return items.size();
  }

  @Override
  public void onBindViewHolder(final SpeakableViewHolder holder, int position) {
    AbbreviationItem item = items.get(position);
    holder.termText.setText(item.name);
    holder.meaningText.setText(item.fullForm);

    // Tap on the row → read the full form sentence
    holder.fullFormLayout.setOnClickListener(new SpeakFullFormListener(this, position));

    // Tap on icon → read the full form only
    holder.speakIcon.setOnClickListener(new SpeakTermListener(this, position));
  }

  @Override
  public SpeakableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abbreviation_item_speak, parent, false);
    return new SpeakableViewHolder(view);
  }

  public class SpeakableViewHolder extends RecyclerView.ViewHolder {
    public ImageView speakIcon;
    public TextView termText;
    public TextView meaningText;
    public LinearLayout fullFormLayout;

    /**
     * The first holder creates the adapter's one TextToSpeech; the listeners read adapter.tts at
     * click time.
     */
    public SpeakableViewHolder(View itemView) {
      super(itemView);

      speakIcon = itemView.findViewById(R.id.speakIcon);
      termText = itemView.findViewById(R.id.tvForm);
      meaningText = itemView.findViewById(R.id.tvFullForm);
      fullFormLayout = itemView.findViewById(R.id.fullFormLayout);

      // init TTS
      if (tts == null) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
          @Override
          public void onInit(int status) {
            // Any status other than ERROR, SUCCESS included, sets UK English; on ERROR no language
            // is set.
            if (status != TextToSpeech.ERROR) {
              tts.setLanguage(Locale.UK);
            }
          }
        });
      }
    }
  }
}
