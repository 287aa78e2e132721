// Stand-in for Fast Android Networking's Priority (com.androidnetworking.common): the called constant.
package com.androidnetworking.common;

public enum Priority {
    IMMEDIATE
}
