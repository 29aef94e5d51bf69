package com.alibaba.android.arouter.routes;

import cn.wandersnail.adprovider.AdProviderImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Providers of module "app", keyed by the provider interface, written in the form arouter-compiler
 * generates; navigation(AdProvider.class) looks AdProviderImpl up here.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("cn.wandersnail.router.AdProvider", RouteMeta.build(RouteType.PROVIDER, AdProviderImpl.class, "/ad/provider", "ad", null, -1, -2147483648));
  }
}
