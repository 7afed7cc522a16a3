// Stand-in for afinal (net.tsz.afinal), which was only ever shipped as a jar and no registry serves:
// its AsyncTask, handed on to the framework's AsyncTask.
package net.tsz.afinal.core;

public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
