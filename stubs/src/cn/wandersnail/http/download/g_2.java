/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): info of a download task (obfuscated name).
 */
package cn.wandersnail.http.download;

import cn.wandersnail.http.TaskInfo;

public class g_2 extends TaskInfo {
}
