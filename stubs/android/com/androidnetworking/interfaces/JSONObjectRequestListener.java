// Stand-in for Fast Android Networking's JSONObjectRequestListener (com.androidnetworking.interfaces).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface JSONObjectRequestListener {
    void onResponse(org.json.JSONObject response);

    void onError(ANError anError);
}
