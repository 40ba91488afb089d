package com.braberel.appdemand.net;

import com.braberel.appdemand.net.common.dto.AddAppRequirementDto;
import com.braberel.appdemand.net.common.dto.PageQueryDto;
import com.braberel.appdemand.net.common.vo.AppRequirementListVO;
import com.braberel.appdemand.net.common.vo.CountryVO;
import com.braberel.appdemand.net.common.vo.OssInfoVO;
import com.braberel.appdemand.net.common.vo.OssTokenVO;

import java.util.List;

/** Requirement and OSS requests; callbacks come on the worker thread. */
public class NRequestManager {

    public interface OSSCallBack {
        void callBackData(OssInfoVO vo);

        void callBackData(OssTokenVO vo);
    }

    public interface MainDataCallBack {
        void callBackData();

        void callBackDataFail(String msg);

        void callBackDataList(AppRequirementListVO vo);

        void callBackCountryData(List<CountryVO> list);
    }

    /** Fetches the OSS info, then a temporary token; each is handed over in that order (nothing on failure). */
    public static void getOssToken(OSSCallBack cb) {
        NetManager.call("api/oss/info", null, OssInfoVO.class, (info, err) -> {
            if (err != null) return;
            cb.callBackData(info);
            NetManager.call("api/oss/token", null, OssTokenVO.class, (token, e) -> {
                if (e == null) cb.callBackData(token);
            });
        });
    }

    /** One page of the logged-in user's requirements, newest first. */
    public static void getList(PageQueryDto dto, MainDataCallBack cb) {
        NetManager.call("api/requirement/list", dto, AppRequirementListVO.class, (list, err) -> {
            if (err == null) cb.callBackDataList(list);
            else cb.callBackDataFail(err);
        });
    }

    /** Stores a requirement for the logged-in user; callBackData() when accepted. */
    public static void add(AddAppRequirementDto dto, MainDataCallBack cb) {
        NetManager.call("api/requirement/add", dto, null, (data, err) -> {
            if (err == null) cb.callBackData();
            else cb.callBackDataFail(err);
        });
    }
}
