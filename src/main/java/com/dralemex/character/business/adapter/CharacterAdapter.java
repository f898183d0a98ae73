/*
 * Shows a list of CharacterBean as a grid of text cells, each showing one character on a colour
 * chosen by its learned flag. The list can be swapped through setNewData, and taps reach the
 * OnItemClickListener, which may be set at any time.
 */
package com.dralemex.character.business.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralemex.character.R;
import com.dralemex.character.business.bean.CharacterBean;

import java.util.List;

/**
 * One cell a character; learned ones have their own background.
 */
public class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so nothing is bound.
     */
    private List<CharacterBean> data;
    private OnItemClickListener listener;

    public CharacterAdapter(List<CharacterBean> data) {
        this.data = data;
    }

    public void setNewData(List<CharacterBean> data) {
        this.data = data;
        // Redraws every cell, since the new list may differ in size and order from the old one.
        notifyDataSetChanged();
    }

    public void setOnItemCLickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view of item_character must be a TextView, or this cast throws.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_character, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CharacterBean item = data.get(position);
        holder.characterTv.setText(item.getCharacter());
        holder.characterTv.setBackgroundResource(item.isLearn() ? R.color.learned : R.color.not_learned);
        // The click handler is set again on each bind, so a recycled cell reports its current
        // item. The listener field is read at click time, so a tap before setOnItemCLickListener
        // does nothing.
        holder.characterTv.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView characterTv;

        ViewHolder(TextView itemView) {
            super(itemView);
            characterTv = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CharacterBean item, int position);
    }
}
