/*
 * Feeds a RecyclerView a single word card drawn from a database cursor, and lets the user move
 * among rows by random, next or previous steps. The field pos holds the cursor row on the card.
 * The constructor, swapCursor and the switch methods change pos and call notifyDataSetChanged, and
 * onBindViewHolder then reads that row through DBHelper whatever the adapter position is. mType
 * picks what the card's description shows. For the antonym, synonym and sentence practice types it
 * also makes navigation skip rows whose list for that type is empty. An external empty view is
 * shown whenever the item count is zero, and onDestroy closes the shared writable database.
 */
package com.valritor.gre.application;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.StringUtils;

import java.util.List;
import java.util.Random;

public class HomeCardListAdapter extends RecyclerView.Adapter<HomeCardListAdapter.HomeCardListAdapterViewHolder> {
    /**
     * Source rows; may be null, which the adapter treats the same as an empty cursor.
     */
    private Cursor mCursor;
    private Context mContext;
    /**
     * Cursor row shown on the single card, or -1 when no row has been chosen, as before a
     * non-empty cursor arrives.
     */
    private int pos = -1;
    /**
     * Resource id of the theme's selectableItemBackground, applied to each inflated card.
     */
    private int mBackground;
    /**
     * Card type such as "GRE", "Favorites" or "GRE-Synonyms"; it is compared with
     * equalsIgnoreCase, so case does not matter but it must not be null once rows are bound or
     * navigated.
     */
    private String mType;
    private View mEmptyView;
    private final TypedValue mTypedValue = new TypedValue();

    public HomeCardListAdapter(Context context, Cursor cursor, View emptyView, String type) {
        mContext = context;
        mCursor = cursor;
        // Picks a random starting row in [0, count); with 4 rows pos is 0 to 3. A null or empty
        // cursor leaves pos at -1.
        if(mCursor != null && mCursor.getCount() > 0){
            pos = new Random().nextInt(mCursor.getCount());
        }
        mEmptyView = emptyView;
        // The true flag resolves references, so resourceId holds the drawable id used as the card
        // background.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        mBackground = mTypedValue.resourceId;

        mType = type;
        // Must run after mCursor is set, since getItemCount reads it.
        mEmptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void onResume() {
    }

    public void onDestroy() {
        // Closes the writable database held by the DBHelper singleton, so call it only once this
        // adapter's cursor is no longer read.
        DBHelper.getInstance().closeSQLWritableDatabase();
    }

    /**
     * Exposes the ViewHolder for a list item
     */
    public class HomeCardListAdapterViewHolder extends RecyclerView.ViewHolder {
        public final View mListItemView;
        /**
         * Header and description are cast to TextView in onBindViewHolder, so the layout must
         * supply TextViews for these ids.
         */
        public final View mWordHeaderView;
        public final View mWordDescriptionView;

        public HomeCardListAdapterViewHolder(View view) {
            super(view);
            mListItemView = view.findViewById(R.id.home_listview_item);
            mWordHeaderView = view.findViewById(R.id.home_listview_header);
            mWordDescriptionView = view.findViewById(R.id.home_listview_description);
        }
    }

    @Override
    public int getItemCount() {
        // At most one card is shown, so any non-empty cursor gives 1 (500 rows still give 1) and a
        // null or empty one gives 0.
        int count = 1;
        if (null == mCursor || (null != mCursor && mCursor.getCount() == 0)) {
            count = 0;
        }

        return count;
    }

    @Override
    public HomeCardListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the card the parent's layout params without
        // adding it; any parent other than a RecyclerView is rejected.
        if (parent instanceof RecyclerView) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_listview_item, parent, false);
            view.setFocusable(true);
            view.setBackgroundResource(mBackground);

            return new HomeCardListAdapterViewHolder(view);
        } else {
            throw new RuntimeException("Not bound to RecyclerView");
        }
    }

    @Override
    public void onBindViewHolder(HomeCardListAdapterViewHolder viewHolder, int position) {
        String word;
        List<String> meaningsList;
        
        // The position argument is ignored; the row comes from pos, so every rebind shows the
        // card's current row.
        if(null != mCursor && mCursor.getCount() > 0 && pos >= 0){
            // Moves the cursor to pos so each DBHelper getter below reads the card's row.
            mCursor.moveToPosition(pos);

            word = DBHelper.getInstance().getWordFromCursor(mCursor);
            DBHelper.getInstance().getTypesFromCursor(mCursor);
            meaningsList = DBHelper.getInstance().getMeaningsFromCursor(mCursor);
            List<String> synonymsList = DBHelper.getInstance().getSynonymsFromCursor(mCursor);
            List<String> antonymsList = DBHelper.getInstance().getAntonymsFromCursor(mCursor);
            List<String> sentencesList = DBHelper.getInstance().getSentencesFromCursor(mCursor);
            
            // bind the values to the textviews
            TextView wordHeaderTextView = (TextView)viewHolder.mWordHeaderView;
            wordHeaderTextView.setText(word);
            TextView wordDescriptionTextView = (TextView)viewHolder.mWordDescriptionView;
            // The plain list types show meanings joined by commas; a type matched neither here nor
            // below leaves the description text unchanged.
            if(mType.equalsIgnoreCase("GRE") || mType.equalsIgnoreCase("Favorites") || mType.equalsIgnoreCase("Bonus")
                    || mType.equalsIgnoreCase("Mastered")){
                String descr = StringUtils.getCommaSeparatedValuesRestrictByLength(meaningsList,100); //length limited to 100
                if(descr.trim().isEmpty()){
                    descr = "none";
                }
                wordDescriptionTextView.setText(descr);
            }
            // Sentence practice shows the single entry returned by getRandomEntryFromList, in its
            // own text color.
            if(mType.equalsIgnoreCase("GRE-Sentences")){
                String rndSentence = StringUtils.getRandomEntryFromList(sentencesList);
                // trim makes whitespace-only text count as empty, so it also becomes "none".
                if(rndSentence.trim().isEmpty()){
                    rndSentence = "none";
                }
                wordDescriptionTextView.setText(rndSentence);
                wordDescriptionTextView.setTextColor(mContext.getResources().getColor(R.color.sentences_desc_color));
            }
            if(mType.equalsIgnoreCase("GRE-Synonyms")){
                String descr = StringUtils.getCommaSeparatedValuesRestrictByCount(synonymsList,5); //5 count only print
                if(descr.trim().isEmpty()){
                    descr = "none";
                }
                wordDescriptionTextView.setText(descr);
                wordDescriptionTextView.setTextColor(mContext.getResources().getColor(R.color.synonyms_desc_color));
            }
            if(mType.equalsIgnoreCase("GRE-Antonyms")){
                String descr = StringUtils.getCommaSeparatedValuesRestrictByCount(antonymsList,5); //5 count only print
                if(descr.trim().isEmpty()){
                    descr = "none";
                }
                wordDescriptionTextView.setText(descr);
                wordDescriptionTextView.setTextColor(mContext.getResources().getColor(R.color.antonyms_desc_color));
            }

            // set the click listener
            viewHolder.mListItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWordDetailActivity(v, word);
                }
            });
        }else{
            // Reached with no row to show; only the empty view's visibility is refreshed.
            mEmptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * opens the word detail activity
     * @param v view that was clicked
     * @param wordName : the word to show in the activity
     */
    public void startWordDetailActivity(View v, String wordName) {
        Context context = v.getContext();
        Intent intentActivity = new Intent(context, WordDetailActivity.class);
        intentActivity.putExtra("word_name", wordName);

        String type = mType;
        // The three practice types open the detail screen as "GRE", e.g. "GRE-Antonyms" sends type
        // "GRE"; other types pass through unchanged.
        if(mType.equalsIgnoreCase("GRE-Sentences") || mType.equalsIgnoreCase("GRE-Synonyms")
                || mType.equalsIgnoreCase("GRE-Antonyms")){
            type = "GRE";
        }
        intentActivity.putExtra("type", type);

        context.startActivity(intentActivity);
    }

    public void swapCursor(Cursor newCursor) {
        // Replaces the rows and draws a fresh random row; with a null cursor pos keeps its old
        // value but getItemCount reports 0.
        mCursor = newCursor;
        switchToRandomPosition();
        notifyDataSetChanged();
        mEmptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * With two or more rows, moves the card to a random row other than the current one; with one
     * row it stays on row 0, and with none pos becomes -1.
     */
    public void switchToRandomPosition() {
        // The row before the move, used both to force a different draw and to end the skip
        // recursion.
        int currentPos = pos;
        if(null != mCursor){
            if(mCursor.getCount() == 0){
                pos = -1;
            }else if (mCursor.getCount() == 1){
                pos = 0;
            }else{
                // Redraws until the row changes; with 3 rows at pos 1 only 0 or 2 is accepted, and
                // from pos -1 the first draw always ends the loop.
                while(pos == currentPos){
                    pos = new Random().nextInt(mCursor.getCount());
                }
            }
            if(pos >= 0){
                // Positions the cursor on the new row so the DBHelper checks below read it.
                mCursor.moveToPosition(pos);
                notifyDataSetChanged();
                // Practice types skip rows with no antonyms, synonyms or sentences by drawing
                // again, unless the draw stayed on the same row.
                if(pos != currentPos && mType.equalsIgnoreCase("GRE-Antonyms") && DBHelper.getInstance().getAntonymsFromCursor(mCursor).isEmpty()){
                    switchToRandomPosition();
                }
                if(pos != currentPos && mType.equalsIgnoreCase("GRE-Synonyms") && DBHelper.getInstance().getSynonymsFromCursor(mCursor).isEmpty()){
                    switchToRandomPosition();
                }
                if(pos != currentPos && mType.equalsIgnoreCase("GRE-Sentences") && DBHelper.getInstance().getSentencesFromCursor(mCursor).isEmpty()){
                    switchToRandomPosition();
                }
            }
        }
        // Refreshed on every call, including when the cursor is null.
        mEmptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the card one row forward in cursor order; counts of 0 and 1 are handled as in
     * switchToRandomPosition.
     */
    public void switchToNextPosition() {
        int currentPos = pos;
        if(null != mCursor){
            if(mCursor.getCount() == 0){
                pos = -1;
            }else if (mCursor.getCount() == 1){
                pos = 0;
            }else{
                // Steps forward and clamps into [0, count - 1]: from -1 it lands on 0, and at the
                // last of 5 rows (pos 4) it stays at 4.
                int nextPos = currentPos + 1;
                if(nextPos < 0){
                    nextPos = 0;
                }
                if(nextPos >= mCursor.getCount()){
                    nextPos = mCursor.getCount() - 1;
                }
                pos = nextPos;
            }
            if(pos >= 0){
                mCursor.moveToPosition(pos);
                notifyDataSetChanged();
                // Rows with no entries for the practice type are skipped by stepping again, until
                // the step stays put at the end of the list.
                if(pos != currentPos && mType.equalsIgnoreCase("GRE-Antonyms") && DBHelper.getInstance().getAntonymsFromCursor(mCursor).isEmpty()){
                    switchToNextPosition();
                }
                if(pos != currentPos && mType.equalsIgnoreCase("GRE-Synonyms") && DBHelper.getInstance().getSynonymsFromCursor(mCursor).isEmpty()){
                    switchToNextPosition();
                }
                if(pos != currentPos && mType.equalsIgnoreCase("GRE-Sentences") && DBHelper.getInstance().getSentencesFromCursor(mCursor).isEmpty()){
                    switchToNextPosition();
                }
            }
        }
        mEmptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the card one row back in cursor order; counts of 0 and 1 are handled as in the other
     * switch methods.
     */
    public void switchToPreviousPosition() {
        int currentPos = pos;
        if(null != mCursor){
            if(mCursor.getCount() == 0){
                pos = -1;
            }else if (mCursor.getCount() == 1){
                pos = 0;
            }else{
                // Same clamping backwards: from row 0 it stays at 0, and a stale pos of 7 with 5
                // rows becomes 4.
                int nextPos = currentPos - 1;
                if(nextPos < 0){
                    nextPos = 0;
                }
                if(nextPos >= mCursor.getCount()){
                    nextPos = mCursor.getCount() - 1;
                }
                pos = nextPos;
            }
            if(pos >= 0){
                mCursor.moveToPosition(pos);
                notifyDataSetChanged();
                // Rows with an empty list for the practice type are skipped by stepping back
                // again; at row 0 the step stays put, so the card can end on such a row.
                if(pos != currentPos && mType.equalsIgnoreCase("GRE-Antonyms") && DBHelper.getInstance().getAntonymsFromCursor(mCursor).isEmpty()){
                    switchToPreviousPosition();
                }
                if(pos != currentPos && mType.equalsIgnoreCase("GRE-Synonyms") && DBHelper.getInstance().getSynonymsFromCursor(mCursor).isEmpty()){
                    switchToPreviousPosition();
                }
                if(pos != currentPos && mType.equalsIgnoreCase("GRE-Sentences") && DBHelper.getInstance().getSentencesFromCursor(mCursor).isEmpty()){
                    switchToPreviousPosition();
                }
            }
        }
        mEmptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the current cursor, which may be null.
     */
    public Cursor getCursor() {
        return mCursor;
    }
}
