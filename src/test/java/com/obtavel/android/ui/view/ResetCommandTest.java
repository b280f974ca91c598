/*
 * Checks ResetCommand against the static, shared VideoPlayerFacade.playerState. From
 * PLAYBACK_COMPLETED, running execute and then afterExecute leaves the state RESET. From END,
 * execute throws IllegalStateException.
 */
package com.obtavel.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.VideoView.command.PlayerState;
import com.obtavel.android.ui.view.VideoView.command.ResetCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetCommandTest {

    @Test
    public void aFinishedPlayerIsResetAndAnEndedOneRefuses() {
        ResetCommand reset = new ResetCommand();
        // The state is a static field rather than per-player, so each case sets it directly before
        // running the command.
        VideoPlayerFacade.playerState = PlayerState.PLAYBACK_COMPLETED;
        reset.execute();
        reset.afterExecute();
        assertEquals(PlayerState.RESET, VideoPlayerFacade.playerState);

        VideoPlayerFacade.playerState = PlayerState.END;
        // A method reference passes execute uncalled, so assertThrows sees the exception raised
        // from END.
        assertThrows(IllegalStateException.class, reset::execute);
    }
}
