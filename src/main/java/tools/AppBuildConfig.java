/*
 * Implements the build-config interface by handing its one method to the interface's default
 * implementation.
 */
package tools;

import com.yx.basic.common.BuildConfigTools;

/**
 * 打包参数（ElkLog 上报的 Jenkins 构建号）。这里的构建不经过 Jenkins，取接口给出的默认值。
 */
public class AppBuildConfig implements BuildConfigTools {

    @Override
    public String getBuildConfigJenkinsBuildNum() {
        return DefaultImpls.getBuildConfigJenkinsBuildNum(this);
    }
}
