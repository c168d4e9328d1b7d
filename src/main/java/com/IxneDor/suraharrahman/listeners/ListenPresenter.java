package com.IxneDor.suraharrahman.listeners;

public interface ListenPresenter {
    /**
     * Receives the position of the chosen recitation together with its repeat flag.
     */
    void onPlay(int position, boolean isRepeat);
}
