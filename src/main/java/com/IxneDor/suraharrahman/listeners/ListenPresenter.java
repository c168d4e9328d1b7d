package com.IxneDor.suraharrahman.listeners;

public interface ListenPresenter {
    /**
     * Receives the current chapter together with whether playback is active.
     */
    void onPlay(int currentChapter, boolean isPlaying);
}
