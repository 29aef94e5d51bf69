/*
 * Declares create, read, update and delete calls for user-made maps and for the markers, polygons,
 * routes and members attached to them. Every method returns nothing and answers through a non-null
 * callback. Writes use RespCallback and reads use RespDataCallback. Only createMockMap hands back
 * the created object. Within this interface, a newly added marker, polygon or route can only be
 * read back through the matching list call.
 */
package galbedex.lib.net

import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMapMember
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockPolygon
import galbedex.lib.entity.MockRoute
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback

/**
 * Add and update take a whole entity, while delete and the list reads take a bare Int id. Members
 * are addressed by a phone string together with an Int id.
 */
interface MockMapApi {

    /**
     * 添加地图
     */
    fun createMockMap(name: String, callback: RespDataCallback<MockMap>)

    /**
     * 修改地图（名称）
     */
    fun updateMockMap(id: Int, name: String, callback: RespCallback)

    /**
     * 删除地图
     */
    fun deleteMockMap(id: Int, callback: RespCallback)

    /**
     * 查询可用地图
     */
    fun getMockMapList(callback: RespDataCallback<List<MockMap>>)

    /**
     * 查询地图
     */
    fun getMockMap(id: Int, callback: RespDataCallback<MockMap>)

    /**
     * Reads MockMarker entries for an Int id with no paging arguments, so the callback receives a
     * single List.
     */
    fun getMockMarkerList(id: Int, callback: RespDataCallback<List<MockMarker>>)

    /**
     * 添加点标记
     */
    fun addMockMarker(marker: MockMarker, callback: RespCallback)

    /**
     * 修改点标记
     */
    fun updateMockMarker(marker: MockMarker, callback: RespCallback)

    /**
     * 删除点标记
     */
    fun deleteMockMarker(id: Int, callback: RespCallback)

    /**
     * Same shape as getMockMarkerList, delivering MockPolygon entries for the given id.
     */
    fun getMockPolygonList(id: Int, callback: RespDataCallback<List<MockPolygon>>)

    /**
     * 添加多边形
     */
    fun createMockPolygon(polygon: MockPolygon, callback: RespCallback)

    /**
     * 修改多边形
     */
    fun updateMockPolygon(polygon: MockPolygon, callback: RespCallback)

    /**
     * 删除多边形标志
     */
    fun deleteMockPolygon(id: Int, callback: RespCallback)

    /**
     * Same shape again, delivering MockRoute entries for the given id.
     */
    fun getMockRouteList(id: Int, callback: RespDataCallback<List<MockRoute>>)

    /**
     * 添加轨迹标记
     */
    fun createMockRoute(route: MockRoute, callback: RespCallback)

    /**
     * 删除轨迹标记
     */
    fun deleteMockRoute(id: Int, callback: RespCallback)

    /**
     * 修改轨迹标记
     */
    fun updateMockRoute(route: MockRoute, callback: RespCallback)

    /**
     * 查询地图成员
     */
    fun getMockMapMemberList(id: Int, callback: RespDataCallback<List<MockMapMember>>)

    /**
     * 添加地图成员
     */
    fun addMockMapMember(id: Int, sharedPhone: String, callback: RespCallback)

    /**
     * 通过请求添加成员
     */
    fun addMockMapMemberRequest(id: Int, targetPhone: String, callback: RespCallback)

    /**
     * 回应添加地图成员请求
     */
    fun replyMockMapMemberRequest(
        targetPhone: String, isAgree: Boolean, mapId: Int,
        callback: RespCallback
    )

    /**
     * 删除地图成员
     */
    fun deleteMockMapMember(id: Int, sharedPhone: String, callback: RespCallback)

}
