// Stand-in for the Tingyun (com.networkbench) APM SDK, which the registry does not serve: hands on
// to AsyncTask.execute, as the instrumented code expects.
package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

public class NBSAsyncTaskInstrumentation {
    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.execute(params);
    }
}
