package com.github.houbb.heaven.response.respcode;

import java.io.Serializable;

/**
 * 响应码
 */
public interface RespCode extends Serializable {

    /**
     * 获取响应
     * @return 响应
     */
    String getCode();

    /**
     * 获取信息
     * @return 结果信息
     */
    String getMsg();

}
