package com.valnodor.healthinsurance.wellness;

import android.app.Activity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.FitnessStore;
import com.google.android.gms.fitness.data.DataType;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

public class DebugScratchTest extends WellnessTestSupport {
    @Test
    public void debug() {
        Activity enb = openWellness();
        settle();
        FitnessOptions o = FitnessOptions.builder().addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE).addDataType(DataType.TYPE_STEP_COUNT_DELTA).build();
        System.out.println("DBG account=" + GoogleSignIn.getLastSignedInAccount(enb));
        System.out.println("DBG hasPerm=" + GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(enb), o));
        System.out.println("DBG subs=" + FitnessStore.getSubscriptions());
        System.out.println("DBG isStep=" + LocalStorage.getInstance(enb).getEnbModel().getIsStep());
        System.out.println("DBG started=" + shadowOf(enb).getNextStartedActivityForResult());
        System.out.println("DBG tile2=" + ((android.widget.TextView) view(enb, com.valnodor.healthinsurance.R.id.step_tile_value2)).getText());
    }
}
