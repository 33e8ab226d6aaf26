/*
 * Receives a task's success flag; the tasks shown call it from onPostExecute.
 */
package com.valritor.gre.application.api;

public interface AsyncResponse {
    
    void processFinish(boolean output);
}
