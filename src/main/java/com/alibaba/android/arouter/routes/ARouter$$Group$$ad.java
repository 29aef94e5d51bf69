/*
 * Registers the single route of group "ad" when ARouter loads that group: the path "/ad/provider"
 * maps to AdProviderImpl as a provider. The group name passed to RouteMeta.build has to match the
 * "ad" key that ARouter$$Root$$app uses to register this class.
 */
package com.alibaba.android.arouter.routes;

import cn.wandersnail.adprovider.AdProviderImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group "ad", written in the form arouter-compiler generates.
 */
public class ARouter$$Group$$ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ad/provider", RouteMeta.build(RouteType.PROVIDER, AdProviderImpl.class, "/ad/provider", "ad", null, -1, -2147483648));
  }
}
